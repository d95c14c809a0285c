/*
 * Backs the history ListView with diary entries fetched once from Data in the constructor. The
 * date window comes from HistoryList.dateChoice. Each row is built on demand as a date column next
 * to a title-and-challenge column. Tapping a row calls HistoryList.performClick with its position.
 * The context passed in must be the HistoryList activity, since getView casts it both to Activity
 * and to HistoryList.
 */
package com.lanmenix.jealousy;

import android.app.Activity;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;

public class HistoryListAdapter implements ListAdapter {
	 private final Context context;
	 private ArrayList<DiaryEntry> entryList;
	    
	    public HistoryListAdapter(Context ctx) {
	        this.context = ctx;	   
	        long endDate;
            long startDate;
            
	        Data database = new Data(context);
	    	String dateChoice = HistoryList.dateChoice;
	        Calendar cal =Calendar.getInstance();
	        cal.setTimeInMillis(System.currentTimeMillis());
	        // Every window ends at the current time in milliseconds.
	        endDate = cal.getTimeInMillis();
	       	        
	    	// Compared by reference. This matches because HistoryList assigns these same string
	    	// literals, and equal literals share one instance.
	    	if (dateChoice == "month") {
	    		// last 30 days
	    		startDate = endDate-2592000000L;
	    		// 30 days times 86,400,000 ms per day gives the 2,592,000,000 ms subtracted from
	    		// endDate.
	    		entryList = database.getRecord(startDate, endDate);
	    	} else if (dateChoice == "all") {
	    		// Passes 0 as the lower bound and a very large upper bound instead of the current
	    		// time.
	    		entryList = database.getRecord(0, 99999999999999999L);
	    	} else if (dateChoice == "week" || dateChoice =="" || dateChoice==null) {
	    		// last 7 days
	    		startDate = endDate-604800000L;
	    		// 7 times 86,400,000 ms gives 604,800,000 ms. A null or empty dateChoice, as
	    		// before any period button is tapped, also takes this branch.
	    		entryList = database.getRecord(startDate, endDate);
	    	} 
	    }
	 
	    @Override
	    public int getCount() {
	        return entryList.size();
	    }
	 
	    @Override
	    public Object getItem(int position) {
	        return entryList.get(position);
	    }
	 
	    @Override
	    public long getItemId(int position) {
	        // Returns the entry's database id, though hasStableIds reports false.
	        return entryList.get(position).id;
	    }
	 
	    @Override
	    public int getItemViewType(int position) {
	        return 0;
	    }
	 
	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	    	// A new row is built on every call; convertView is not used.
	    	LinearLayout ll = new LinearLayout(context);
            ll.setBackgroundColor(Color.rgb(244, 242, 250));
            
            long millis= entryList.get(position).date;
            Calendar cal = Calendar.getInstance();
             cal.setTimeInMillis(millis);
            // Calendar.MONTH is zero-based, which is the form getMonth expects.
            int month = cal.get(Calendar.MONTH);
            int year = cal.get(Calendar.YEAR);
            int date = cal.get(Calendar.DATE);
            String strMonth = getMonth(month);
            String challenge =entryList.get(position).challenge;
            String title = entryList.get(position).notes;
          
            final TextView tv = (TextView) ((Activity) context).getLayoutInflater()
            		.inflate(R.layout.listviewhistory, null);
            final TextView tv2 = (TextView) ((Activity) context).getLayoutInflater()
            		.inflate(R.layout.listviewhistory2, null);
            // Month label, day and year on three lines. For example, month index 2 and day 5 show
            // MARCH above 5 above the year.
            tv.setText(strMonth+"\n"+date+"\n"+year);
            tv2.setText("\n"+title + "\n\n" + challenge +"\n");
            ll.addView(tv);
            ll.addView(tv2);
            ll.setGravity(Gravity.CENTER);
            // Rows handle their own clicks because isEnabled returns false for every position,
            // which stops the ListView's own item clicks.
            ll.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                	((HistoryList) context).performClick(position);
                }
            });
            return ll;
	    }
	 
	    @Override
	    public int getViewTypeCount() {
	        return 1;
	    }
	 
	    @Override
	    public boolean hasStableIds() {
	        return false;
	    }
	 
	    @Override
	    public boolean isEmpty() {
	        return entryList.isEmpty();
	    }
	 
	    /**
	     * No observer is kept, so the list never hears of data changes. A new period is shown by
	     * starting a new HistoryList instead.
	     */
	    @Override
	    public void registerDataSetObserver(DataSetObserver observer) {
	    }
	 
	    @Override
	    public void unregisterDataSetObserver(DataSetObserver observer) {
	    }
	 
	    @Override
	    public boolean areAllItemsEnabled() {
	        return false;
	    }
	 
	    @Override
	    public boolean isEnabled(int position) {
	        return false;
	    }
	    
	    /**
	     * Maps a zero-based Calendar month to a label. For example, 8 gives SEPT, and any value
	     * other than 0 to 10 falls through to DEC.
	     */
	    public String getMonth(int calMonth) {
	    	String month="";
	    	if (calMonth == 0)	
	    		month ="JAN";
	    	else if (calMonth == 1)	
	    		month ="FEB";
	    	else if (calMonth == 2)	
	    		month ="MARCH";
	    	else if (calMonth == 3)	
	    		month ="APRIL";
	    	else if (calMonth == 4)	
	    		month ="MAY";
	    	else if (calMonth == 5)	
	    		month ="JUNE";
	    	else if (calMonth == 6)	
	    		month ="JULY";
	    	else if (calMonth == 7)	
	    		month ="AUG";
	    	else if (calMonth == 8)	
	    		month ="SEPT";
	    	else if (calMonth == 9)	
	    		month ="OCT";
	    	else if (calMonth == 10)	
	    		month ="NOV";
	    	else
	    		month ="DEC";
	    	
	    	return month;
	    }
	
	    /**
	     * Used by performClick. It throws IndexOutOfBoundsException for a position outside the
	     * list.
	     */
	    public DiaryEntry getEntry(int i){
	    	return entryList.get(i);
	    }
	}
