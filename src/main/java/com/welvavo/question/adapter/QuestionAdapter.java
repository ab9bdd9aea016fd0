/*
 * Shows a scrolling list of quiz questions, each with four radio options, and sends the chosen
 * option to the server as soon as one is checked. onBindViewHolder fills a reused row, restores
 * that position's stored choice from checked, and then attaches a listener that records new
 * choices and submits them through RetrofitHelper, with this adapter as the callback. A successful
 * reply sets a flag in TempQuestion, and a network failure shows a toast. RetrofitHelper.init must
 * have run before any option is checked.
 */
package com.welvavo.question.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.util.SparseIntArray;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.welvavo.R;
import com.welvavo.question.TempQuestion;
import com.welvavo.question.model.AnswerSubmitResponse;
import com.welvavo.question.model.QuizQuestion;
import com.welvavo.services.RetrofitHelper;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.MyHolder>implements Callback<AnswerSubmitResponse> {
    ArrayList<String>stringArrayList=new ArrayList<>();
    ArrayList<String>stringArrayList1=new ArrayList<>();
    Context context;
    /**
     * Questions in display order; each adapter position indexes straight into this list.
     */
    ArrayList<QuizQuestion>arrayList;
    // The option checked on each position, so that a reused row shows its own question's choice.
    SparseIntArray checked=new SparseIntArray();


    public QuestionAdapter(Context context, ArrayList<QuizQuestion> arrayList){
        this.context=context;
        this.arrayList=arrayList;
    }
    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
     View view = LayoutInflater.from(context).inflate(R.layout.adapter_question,null);
     return  new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, final int position) {
     holder.tv_textquestion.setText(arrayList.get(position).getQsnTitle());
     holder.radio1.setText(arrayList.get(position).getOpt1());
     holder.radio2.setText(arrayList.get(position).getOpt2());
     holder.radio3.setText(arrayList.get(position).getOpt3());
     holder.radio4.setText(arrayList.get(position).getOpt4());

     // The listener is removed first so that restoring the stored choice below does not fire the
     // previous binding's listener, which would resubmit an answer and write into checked under a
     // stale position.
     holder.radiogroup.setOnCheckedChangeListener(null);
     // The default of -1 clears the group, so a recycled row that showed another question's choice
     // is blank when this position has no stored answer.
     holder.radiogroup.check(checked.get(position,-1));
     holder.radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
         @Override
         public void onCheckedChanged(RadioGroup group, int checkedId) {
           // Position is captured at bind time, so the choice is stored under the question this
           // row was bound to.
           checked.put(position,checkedId);
           RadioButton radioButton=group.findViewById(R.id.radio1);
           RadioButton radioButton1=group.findViewById(R.id.radio2);
             RadioButton radioButton2=group.findViewById(R.id.radio3);
             RadioButton radioButton3=group.findViewById(R.id.radio4);
             // A RadioGroup keeps at most one button checked, so at most one of these four
             // branches submits, sending "opt1" to "opt4" with the question id.
             if (radioButton.isChecked()){
               RetrofitHelper.getInstance().callAnswerSubmit(QuestionAdapter.this,arrayList.get(position).getId(),"opt1");
             }
             if (radioButton1.isChecked()){
                 RetrofitHelper.getInstance().callAnswerSubmit(QuestionAdapter.this,arrayList.get(position).getId(),"opt2");

             }
             if (radioButton2.isChecked()){
                 RetrofitHelper.getInstance().callAnswerSubmit(QuestionAdapter.this,arrayList.get(position).getId(),"opt3");

             }
             if (radioButton3.isChecked()){
                 RetrofitHelper.getInstance().callAnswerSubmit(QuestionAdapter.this,arrayList.get(position).getId(),"opt4");
 
             }

         }
     });

    }


    @Override
    public int getItemCount() {

     return arrayList.size();
    }

    @Override
    public void onResponse(Call<AnswerSubmitResponse> call, Response<AnswerSubmitResponse> response) {
     // Both the HTTP status and the body's success flag must be true before the flag is set;
     // unsuccessful HTTP replies are otherwise ignored.
     if (response.isSuccessful() && response.body().getSuccess().equals(true)){
      TempQuestion.setCheckAnsswer(2);
     }

    }

    @Override
    public void onFailure(Call<AnswerSubmitResponse> call, Throwable t) {
     // Only transport failures reach here, such as no network or a timeout.
     Toast.makeText(context,"Some Error occured",Toast.LENGTH_LONG).show();
    }

    /**
     * Caches the row's view lookups once per inflated row, so binding does no findViewById work.
     */
    public class MyHolder extends RecyclerView.ViewHolder{
       TextView tv_textquestion;
       RadioGroup radiogroup;
       RadioButton radio1,radio2,radio3,radio4;

        public MyHolder(@NonNull View itemView) {
            super(itemView);


            tv_textquestion=itemView.findViewById(R.id.tv_textquestion);
            radio1=itemView.findViewById(R.id.radio1);
           radio2 =itemView.findViewById(R.id.radio2);
            radio3=itemView.findViewById(R.id.radio3);
            radio4=itemView.findViewById(R.id.radio4);
            radiogroup=itemView.findViewById(R.id.radiogroup);
        }
    }
}
