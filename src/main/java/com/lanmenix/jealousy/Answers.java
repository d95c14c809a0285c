/*
 * Computes a user's total score on a named scale from the answers stored through Data. getScore
 * gets the scale id and user id from Data, then loads the question-answer list for that pair. It
 * sums the answers and reverse-scores the questions that are not keyed.
 */
package com.lanmenix.jealousy;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanmenix.jealousy.quiz.model.Question;

import java.util.ArrayList;

public class Answers {
	private Data database;
	private String userName;
	private String scaleName;

	public Answers(Data d, String userName, String scaleName) {
		setDatabase(d);
		setUserName(userName);
		setScaleName(scaleName);
	}

	/**
	 * Looks up the scale's row id by name. It returns 0 when no row matches or the query throws,
	 * so callers must treat 0 as not found.
	 */
	public int getScaleID(SQLiteDatabase db, String scaleName) {
		int scaleID = 0;
		Cursor c;
		try {
			String sql = "select _id from ScaleTable where Name = ?";
			c = db.rawQuery(sql, new String[] { scaleName });
			if (c.moveToNext()) {
				scaleID = c.getInt(0);
			}
			c.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return scaleID;
	}

	/**
	 * Uses the same lookup pattern on QuestionsTable, matching by question text, with 0 meaning no
	 * match or a failed query.
	 */
	public int getQuestionsID(SQLiteDatabase db, String questionID) {
		int questionsID = 0;
		Cursor c;
		try {
			String sql = "select _id from QuestionsTable where Question = ?";
			c = db.rawQuery(sql, new String[] { questionID });
			if (c.moveToNext()) {
				questionsID = c.getInt(0);
			}
			c.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return questionsID;
	}

	public int getScore() {
		SQLiteDatabase db = getDatabase().getReadableDatabase();
		// get score
		int score = 0;
		int scaleID = getDatabase().getScaleID(db, scaleName);
		int userID = getDatabase().getUserID(userName);
		ArrayList<Question> questionList = getDatabase()
				.getQuestionAnswerList(scaleID, userID);
		ArrayList<Question> qaList = getDatabase().getQuestionAnswerList(
				scaleID, userID);
		if (qaList.size() == questionList.size()) {
			for (Question q : questionList) {
				// For example, keyed answers 4 and 2 plus a non-keyed answer of 1 give 4 + 2 + 5 =
				// 11. A non-keyed answer outside 1 to 5 matches no case and adds nothing.
				if (q.isKeyed()) {
					score = score + q.getAnswer();
				} else {
					// non-keyed items are scored in reverse (1..5 -> 5..1)
					switch (q.getAnswer()) {
					case 1:
						score = score + 5;
						break;
					case 2:
						score = score + 4;
						break;
					case 3:
						score = score + 3;
						break;
					case 4:
						score = score + 2;
						break;
					case 5:
						score = score + 1;
					}
				}
			}
		}
		return score;
	}

	public void setDatabase(Data database) {
		this.database = database;
	}

	public Data getDatabase() {
		return database;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserName() {
		return userName;
	}

	public void setScaleName(String scaleName) {
		this.scaleName = scaleName;
	}

	public String getScaleName() {
		return scaleName;
	}

}
