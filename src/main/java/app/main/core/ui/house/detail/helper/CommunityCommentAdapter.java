/*
 * Adapter for community comments that fills each row from its CommunityCommentVO and wires the
 * like and reply clicks. Both actions go through DelayedRunner, so they run at once when logged in
 * or after login otherwise. They then call the view model, which reloads the comment list.
 * setComments swaps in a whole new list and redraws all rows.
 */
package app.main.core.ui.house.detail.helper;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.base.android.util.StringUtils;
import com.dalmevio.tangshan.model.vo.house_detail.CommunityCommentVO;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ItemCommentBinding;
import app.login.oneclick.DelayedRunner;
import app.main.core.ui.house.detail.viewmodel.CommunityDetailViewModel;

/**
 * 小区点评列表:点赞、回复(回复框里的文字)需登录,交给 viewModel 提交
 */
public class CommunityCommentAdapter extends RecyclerView.Adapter<CommunityCommentAdapter.CommentHolder> {

    private final CommunityDetailViewModel viewModel;
    private List<CommunityCommentVO> comments = new ArrayList<>();

    public CommunityCommentAdapter(CommunityDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void setComments(List<CommunityCommentVO> comments) {
        // The list is stored by reference, not copied.
        this.comments = comments;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CommentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommentHolder(ItemCommentBinding.inflateLayout(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CommentHolder holder, int position) {
        CommunityCommentVO comment = comments.get(position);
        ItemCommentBinding row = holder.binding;
        row.userName.setText(comment.userName);
        row.commentTime.setText(comment.createTime);
        row.commentContent.setText(comment.content);
        row.likeCount.setText(String.valueOf(comment.likeNum));
        row.replyCount.setText(String.valueOf(comment.replyNum));
        row.shareCount.setText(String.valueOf(comment.shareNum));
        // The cast needs the row to be inflated with an Activity context, which here comes from
        // the parent.
        Activity activity = (Activity) row.getRoot().getContext();
        // Listeners are set on every bind and capture this position's comment, so a recycled row
        // never acts on the old one.
        row.likeContainer.setOnClickListener(v -> DelayedRunner.runAfterLogin(activity, () -> viewModel.likeComment(comment.id)));
        row.replyContainer.setOnClickListener(v -> {
            // Example: "  hi " becomes "hi"; an all-space input counts as empty and only moves
            // focus to the box.
            String reply = row.replyInput.getText().toString().trim();
            if (StringUtils.isEmpty(reply)) {
                row.replyInput.requestFocus();
                return;
            }
            // The text is already captured in reply, so clearing the box right after does not
            // affect a reply that waits for login.
            DelayedRunner.runAfterLogin(activity, () -> viewModel.replyComment(comment.id, reply));
            row.replyInput.setText("");
        });
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    static class CommentHolder extends RecyclerView.ViewHolder {
        final ItemCommentBinding binding;

        CommentHolder(ItemCommentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
