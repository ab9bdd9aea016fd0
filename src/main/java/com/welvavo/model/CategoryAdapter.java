/*
 * Shows a list of CategoryDatum rows as RecyclerView items, each with a title and an image whose
 * visibility follows the row's viewed flag. Tapping a row opens VedioActivity with the row's id
 * under "key" and finishes the host, so the context must be an Activity. Rows flagged "2" are
 * gated: they open only when they are first in the list or the row before them is flagged "1".
 * Otherwise a toast asks the user to finish the previous chapter.
 */
package com.welvavo.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welvavo.R;
import com.welvavo.vedio.VedioActivity;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.MyHolder> {
    Context context;
    ArrayList<CategoryDatum> arrayList;

    public CategoryAdapter(Context context, ArrayList<CategoryDatum> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent, the item root's XML layout params are not resolved against the
        // RecyclerView.
        View view= LayoutInflater.from(context).inflate(R.layout.adapter_question_show,null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {

        holder.tv_cattitle.setText(arrayList.get(position).getCatTitle());


        // Only "1" hides iv_imageview1; any other value, including "2", shows it.
        if(arrayList.get(position).getCatViewed().equals("1")){
           holder.iv_imageview1.setVisibility(View.GONE);

        } else {
           holder.iv_imageview1.setVisibility(View.VISIBLE);
        }

        holder.rl_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Example: with flags ["1","2","2"], tapping index 1 opens because index 0 is "1",
                // while tapping index 2 shows the toast because index 1 is "2". Rows with any flag
                // other than "2" open directly.
                if(arrayList.get(position).getCatViewed().equals("2")){
                    // Position 0 has no earlier row to check, so a gated first row always opens;
                    // this test also keeps position-1 from reaching -1.
                    if (position==0){
                        Intent intent=new Intent(context, VedioActivity.class);
                        intent.putExtra("key",arrayList.get(position).getId());
                        context.startActivity(intent);
                        ((Activity)context).finish();
                    }
                    else if(arrayList.get(position-1).getCatViewed().equals("1")){
                        Intent intent=new Intent(context, VedioActivity.class);
                        intent.putExtra("key",arrayList.get(position).getId());
                        context.startActivity(intent);
                        ((Activity)context).finish();
                    }

                    else {

                        Toast.makeText(context, "Please Watch the Previous Chapter and attempt to pass the test", Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    Intent intent=new Intent(context, VedioActivity.class);
                    intent.putExtra("key",arrayList.get(position).getId());
                    context.startActivity(intent);
                    ((Activity)context).finish();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Looks each row's child views up once per inflated item, so binding does not repeat
     * findViewById.
     */
    public class MyHolder extends RecyclerView.ViewHolder {

        TextView tv_cattitle;
        RelativeLayout rl_relative;
        ImageView iv_imageview1,iv_imageview;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tv_cattitle=itemView.findViewById(R.id.safsdf);
            rl_relative=itemView.findViewById(R.id.rl_relative);
            iv_imageview1=itemView.findViewById(R.id.iv_imageview1);
            iv_imageview=itemView.findViewById(R.id.iv_imageview);
        }
    }
}
