/*
 * Holds one scale's id, subscale name, question list and answer list on an Activity.
 * pruneQuestions looks up the user's id through Data, fetches the ids of questions that user has
 * answered and removes those questions from questionList in place. loadQuestions loads nothing and
 * always returns 0.
 */
package com.lanmenix.jealousy;

import android.app.Activity;
import android.content.Context;

import com.lanmenix.jealousy.quiz.model.Question;

import java.util.ArrayList;

public class Scale extends Activity{
	protected String id;
	protected String subscale;
	protected ArrayList<Question> questionList = new ArrayList<Question>();
	protected ArrayList<Integer> answerList = new ArrayList<Integer>();
	
	String userName;
	
 	public ArrayList<Integer> getAnswerList() {
		return answerList;
	}

	public int loadQuestions(Context context) {
 		int answered = 0;

		return answered;
	}

	
	public String getSubscale() {
		return subscale;
	}

	public void setSubscale(String subscale) {
		this.subscale = subscale;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public ArrayList<Question> getQuestionList() {
		return questionList;
	}

	public void setQuestionList(ArrayList<Question> questionList) {
		this.questionList = questionList;
	}

	public void pruneQuestions (Context context, String userName) {
		Data data = new Data(context);
		int userId = data.getUserID(userName);

		
		boolean removed = true;

		ArrayList<Integer> askedQuestions = data.getAnsweredQuestion(userId);
		while (removed){
			removed = false;
			int size = questionList.size();
			
			// Removing at i shifts the next question into slot i, so size and i step back to
			// recheck that slot. For example, with ids [4,7,9] and 7 answered, 7 is removed at i=1
			// and 9 is then checked at i=1.
			for (int i=0;i<size;i++) {
				int questionId = this.getQuestionList().get(i).getQuestionID();
				if (this.isAsked(askedQuestions,questionId)) {
					this.getQuestionList().remove(i);
					size--;
					i--;

				}
			}
		}

	}

	
	private boolean isAsked (ArrayList<Integer> askedQuestions, int questionId){
		boolean answered = false;
		for (Integer askedQuestion:askedQuestions) {
			// askedQuestion is unboxed, so the ids compare by value rather than by Integer
			// identity.
			if (askedQuestion == questionId) {
				answered = true;
				break;
			}
		}
		return answered;		
	}
}
