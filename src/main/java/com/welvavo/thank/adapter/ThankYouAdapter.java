/*
 * Binds a list of Question objects to rows of the adapter_correct_answer layout, each showing the
 * question text and its answer. The list is held by reference, so the row count follows whatever
 * that list holds at the time getItemCount is called.
 */
package com.welvavo.thank.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvavo.R;
import com.welvavo.thank.model.Question;

import java.util.ArrayList;

public class ThankYouAdapter extends RecyclerView.Adapter<ThankYouAdapter.Myholder> {
    Context context;
    ArrayList<Question> arrayList;

    public ThankYouAdapter(Context context, ArrayList<Question> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public Myholder onCreateViewHolder( @NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout_* attributes on the row's root view are
        // not applied.
        View view= LayoutInflater.from(context).inflate(R.layout.adapter_correct_answer, null);
        return new Myholder(view);
    }

    @Override
    public void onBindViewHolder( @NonNull Myholder holder,  int position) {
        // The position indexes the list directly, so it must stay below the size reported by
        // getItemCount.
        holder.tv_question.setText(arrayList.get(position).getQuestion());
        holder.tv_answer.setText(arrayList.get(position).getAns());


    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class Myholder extends RecyclerView.ViewHolder {
        TextView tv_question,tv_answer;
        public Myholder(@NonNull View itemView) {
            super(itemView);

            // The views are looked up once per inflated row, so binding only sets their text.
            tv_question=itemView.findViewById(R.id.tv_qqqqq);
            tv_answer=itemView.findViewById(R.id.tv_anssss);
        }
    }
}
