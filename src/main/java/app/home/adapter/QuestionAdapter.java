/*
 * Shows a list of NFCQuestion entries as rows with a title and a content text. questions must be
 * assigned before the adapter is attached, because getItemCount calls size() on it. Only non-null
 * entries are written into their row.
 */
package app.home.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.bean.NFCQuestion;

import java.util.List;

public class QuestionAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<NFCQuestion> questions;

    @Override
    public int getItemViewType(int position) {
        // Every position gets type 0, so one holder class serves all rows.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder0, @SuppressLint("RecyclerView") final int position) {
        QuestionViewHolder holder = (QuestionViewHolder) holder0;
        final NFCQuestion q = questions.get(position);
        // A null entry still occupies a row; its title and content are not written.
        if (q != null) {
            holder.title.setText(q.getTitle());
            holder.content.setText(q.getContent());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself; parent is
        // passed only for layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_nfc_question, parent, false);
        return new QuestionViewHolder(v);
    }

    public static class QuestionViewHolder extends RecyclerView.ViewHolder {

        public final TextView content;
        public final TextView title;

        public QuestionViewHolder(View itemView) {
            super(itemView);
            content = (TextView) itemView.findViewById(R.id.tv_question_content);
            title = (TextView) itemView.findViewById(R.id.tv_question_title);
        }
    }
}
