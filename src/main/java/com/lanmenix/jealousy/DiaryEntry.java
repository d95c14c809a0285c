/*
 * Plain holder for one diary entry's fields, with a check that an event is present.
 */
package com.lanmenix.jealousy;

//holds an entry

public class DiaryEntry {

	public long id;


	public long date;

	public String event;
	public String thoughts;
	public String emotions;
	public String intensity;

	public String challenge;
	public String irrationalbelief1;
	public String irrationalbelief2;
	public String irrationalbelief3;
	public String beliefintensity;

	public String rationalbelief1;
	public String rationalbelief2;
	public String rationalbelief3;
	public String rationalbeliefintensity;


	public String otherString;
	public int otherInt;
	public String notes;

	/**
	 * Only a null event fails; an empty event string still passes, and every other field may be
	 * null.
	 */
	public boolean validate() {
		boolean retVal = true;
		//only check that an event exists

		if (event==null) {
			retVal = false;
		}

		return retVal;
	}

}
