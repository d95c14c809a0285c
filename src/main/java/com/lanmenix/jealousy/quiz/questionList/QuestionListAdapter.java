/*
 * Feeds a RecyclerView with question rows. ListAdapter diffs each submitted list of QuestionHolder
 * items on a background thread. Rows are created through QuestionListViewHolder.create with the
 * shared update listener, and each bind passes the recycler, the item, the shared command LiveData
 * and the list size.
 */
package com.lanmenix.jealousy.quiz.questionList;

import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

public class QuestionListAdapter extends ListAdapter<QuestionHolder, QuestionListViewHolder> {

    private static final DiffUtil.ItemCallback<QuestionHolder> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<QuestionHolder>() {
                @Override
                public boolean areItemsTheSame(final QuestionHolder oldQuestion, final QuestionHolder newQuestion) {
                    // Rows match by question_id, so a holder with a null question or question_id
                    // throws NullPointerException during the diff.
                    return oldQuestion.question.question_id.equals(newQuestion.question.question_id);
                }

                @Override
                public boolean areContentsTheSame(final QuestionHolder oldQuestion, final QuestionHolder newQuestion) {
                    // Returning false marks every matched item as changed, so each new list
                    // rebinds all surviving rows even when nothing differs.
                    return false;
                }
            };

    private RecyclerView mRecyclerView;
    private final MutableLiveData<QuestionCommand> mCommands;
    private QuestionListViewHolder.OnUpdateListener mListener;

    QuestionListAdapter(final MutableLiveData<QuestionCommand> commands, final QuestionListViewHolder.OnUpdateListener listener) {
        super(DIFF_CALLBACK);
        mCommands = commands;
        mListener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // RecyclerView calls this when the adapter is set, before binding any row, so bind
        // receives a non-null recycler.
        mRecyclerView = recyclerView;
    }

    @Override
    public QuestionListViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return QuestionListViewHolder.create(parent, viewType, mListener);
    }

    @Override
    public void onBindViewHolder(final QuestionListViewHolder holder, final int position) {
        final QuestionHolder question = getItem(position);
        // The last argument is the size of the whole current list, such as 20 for twenty
        // questions, not this row's position.
        holder.bind(mRecyclerView, question, mCommands, getItemCount());
    }

}
