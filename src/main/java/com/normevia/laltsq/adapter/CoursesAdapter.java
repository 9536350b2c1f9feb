/*
 * Lays out a course home list of header rows and three-cell rows, picking each row's layout from
 * the item's ViewType. A header row shows its title with a "more" link and carries the header bean
 * as its tag. A cell row fills its cells in order from the item's banners, then videos, then
 * course grid entries. Video cells open the player directly, course cells report clicks through
 * the adapter's child click listener with the course id as tag, and banner cells take no clicks.
 */
package com.normevia.laltsq.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.*;
import com.normevia.laltsq.R;
import com.normevia.laltsq.model.*;
import com.normevia.laltsq.video.PLVideoViewNewActivity;

import java.util.List;

public class CoursesAdapter extends BaseQuickAdapter<CourseItemBean, BaseViewHolder> {
    /**
     * Cells are filled by index into this array, so a row shows at most three entries.
     */
    private static final int[] CELLS = {R.id.rlt_list_item, R.id.rlt_left, R.id.rlt_right};

    public CoursesAdapter(List<CourseItemBean> data, Context context) {
        super(data);
        // Banners, courses and videos: rows of three cells; a header is its "more" button.
        for (int type : new int[]{1, 6, 8}) addItemType(type, R.layout.item_course_grid);
        addItemType(3, R.layout.item_course_title);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return mData.get(position).ViewType;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseItemBean item) {
        HomeTitleItemBean head = item.courseTitleItemBean;
        if (head != null) {
            // The tips text goes between the title and the more link only when showTips is set.
            helper.setText(R.id.tv_more, head.titleName + (head.showTips ? "  每周更新" : "") + "  更多 >");
            // The header bean goes on the row's tag, and taps on the more link go to the adapter's
            // child click listener.
            helper.addOnClickListener(R.id.tv_more).itemView.setTag(head);
            return;
        }
        // All cells are hidden first because holders are reused; a row with two entries leaves
        // cell 2 invisible instead of showing an old course.
        for (int id : CELLS) helper.getView(id).setVisibility(View.INVISIBLE);
        // One index runs across all three lists: one banner and two videos put the banner in cell
        // 0 and the videos in cells 1 and 2.
        int i = 0;
        if (item.bannerList != null) for (BannerBean banner : item.bannerList) cell(helper, i++, banner.imgUrl, null);
        if (item.videoItemBeans != null) for (VideoItemBean video : item.videoItemBeans) {
            cell(helper, i++, video.imgUrl, video.title).setOnClickListener(v -> PLVideoViewNewActivity.Launch(v.getContext(), video.videoUrl, false));
        }
        if (item.courseGridItemBean != null) for (CousersListBean course : item.courseGridItemBean.gridItemBeans) {
            // The course id goes on the cell's plain tag; the title sits under the courseTitle key
            // set by cell.
            cell(helper, i, course.imgUrl, course.title).setTag(course.id);
            helper.addOnClickListener(CELLS[i++]);
        }
    }

    private View cell(BaseViewHolder helper, int i, String img, String title) {
        View cell = helper.getView(CELLS[i]);
        cell.setVisibility(View.VISIBLE);
        // Banner cells get a null title here.
        cell.setTag(R.id.courseTitle, title);
        new BaseViewHolder(cell).setText(R.id.tv_title, title);
        Glide.with(cell.getContext()).load(img).into((ImageView) cell.findViewById(R.id.iv_img));
        return cell;
    }
}
