/*
 * Steps through the Scale's question list with a counter, writing each question's text into
 * txtQuestion and advancing. When the counter reaches the list size, it opens Results with the
 * user and scale names and finishes the activity. saveAnswer targets index questionNumber - 1, the
 * question last shown.
 */
package com.lanmenix.jealousy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.lanmenix.jealousy.quiz.model.Question;

public class QuestionDisplay {
	
	private int questionNumber;

	public int getQuestionNumber() {
		return questionNumber;
	}

	private final Scale scale;

	public QuestionDisplay(Scale scale) {
		this.scale=scale;
	}
	
	public void displayQuestion(Activity activity) {
		if (questionNumber < scale.getQuestionList().size()){
			TextView tv = (TextView)activity.findViewById(R.id.txtQuestion);
			if (tv!=null){
					tv.setText(scale.getQuestionList().get(questionNumber).getQuestionText());
			}
			
			questionNumber++;
		}else if (questionNumber == scale.getQuestionList().size()){
			Intent intent = new Intent(activity, Results.class);
			intent.putExtra("username", QuestionActivity.userName);
			intent.putExtra("scale", QuestionActivity.scaleName);
			activity.startActivity(intent);
			activity.finish();
		}
	}

	public void saveAnswer(int radioAnswer, String user, Context context) {
		Data data = new Data(context);
		int questionId = scale.getQuestionList().get(questionNumber-1).getQuestionID();
    	int userId = data.getUserID(user);
    	data.saveAnswer(questionId, radioAnswer, userId);
	}

}
