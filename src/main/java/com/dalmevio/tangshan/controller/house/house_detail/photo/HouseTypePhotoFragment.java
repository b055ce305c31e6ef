/*
 * Full-screen photo pager: it takes the photo list from the arguments, shows it in a ViewPager2,
 * and keeps a caption of house type plus "n/total" in step with the current page. The house type
 * comes from describe, which flattens the room lists of the optional DATA argument in order, so
 * photo index matches room index. Closing pops the parent fragment manager's back stack.
 * Subclasses can override photos and describe.
 */
package com.dalmevio.tangshan.controller.house.house_detail.photo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmevio.tangshan.model.bo.PhotoItem;
import com.dalmevio.tangshan.model.vo.house_detail.MainHouseTypeDTO;
import com.dalmevio.tangshan.model.vo.house_detail.MainHouseTypeListVO;
import com.dalmevio.tangshan.model.vo.house_detail.MainHouseTypeVO;
import com.galveren.basic_lib.utils.ImageLoader;
import com.shaoxing.zzhf.R;

import java.util.ArrayList;
import java.util.List;

import app.base.lib.model.shared.PhotoModel;
import app.databinding.PagerPhotoFragmentBinding;

/**
 * 看图:参数 PHOTO_LIST(全部图片,户型图按户型分组顺序)、PHOTO_POSITION(先显示第几张)、
 * DATA(户型分组,有则给每张户型图配说明)。关闭返回上一页
 */
public class HouseTypePhotoFragment extends Fragment {

    protected PagerPhotoFragmentBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PagerPhotoFragmentBinding.inflate(inflater, container, false);
        // requireArguments throws when the fragment was created without arguments.
        List<PhotoItem> photos = photos(requireArguments());
        BaseQuickAdapter<PhotoItem, BaseViewHolder> adapter = new BaseQuickAdapter<PhotoItem, BaseViewHolder>(R.layout.item_photo, photos) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, PhotoItem item) {
                // holder.itemView is cast to ImageView, so the root of item_photo must be an
                // ImageView.
                ImageLoader.load(getContext(), item.getUrl(), (ImageView) holder.itemView, R.drawable.ic_is_shooting_large);
            }
        };
        binding.photoPager.setAdapter(adapter);
        binding.photoPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Runs on every page change with the page count fixed at creation.
                showIndex(position, photos.size());
            }
        });
        // A missing PHOTO_POSITION reads as 0, the first photo.
        int position = requireArguments().getInt("PHOTO_POSITION");
        // false jumps without animation; it comes after setAdapter so the pager has items to move
        // to.
        binding.photoPager.setCurrentItem(position, false);
        // Called directly so the starting page has its caption, whatever the callback does for the
        // initial jump.
        showIndex(position, photos.size());
        binding.closeImage.setOnClickListener(v -> getParentFragmentManager().popBackStack());
        return binding.getRoot();
    }

    private void showIndex(int position, int count) {
        // position is zero-based, hence the +1: position 2 of 10 gives describe(2) followed by
        // "3/10".
        binding.setModel(new PhotoModel(describe(position) + (position + 1) + "/" + count));
    }

    @SuppressWarnings("unchecked")
    protected List<PhotoItem> photos(Bundle arguments) {
        return (List<PhotoItem>) arguments.getSerializable("PHOTO_LIST");
    }

    /**
     * 第 position 张图所属的户型,如 "3室2厅1卫 "
     */
    protected String describe(int position) {
        // Read again on every page change; the room list is rebuilt each time.
        MainHouseTypeListVO data = (MainHouseTypeListVO) requireArguments().getSerializable("DATA");
        List<MainHouseTypeDTO> rooms = new ArrayList<>();
        // Without DATA, captions are just "n/total".
        if (data == null) {
            return "";
        }
        // Groups are flattened in order, so this matches only if PHOTO_LIST holds house-type
        // photos in the same order. Example: groups with 2 and 3 rooms put position 3 on the
        // second room of the second group.
        for (MainHouseTypeVO type : data.getMainHouseType()) {
            rooms.addAll(type.getRoomList());
        }
        // Positions past the last room get no house-type prefix.
        if (position >= rooms.size()) {
            return "";
        }
        MainHouseTypeDTO room = rooms.get(position);
        // The trailing space separates the house type from the counter.
        return getString(R.string.new_house_type, room.getRoomCount(), room.getHallCount(), room.getWashroomCount()) + " ";
    }
}
