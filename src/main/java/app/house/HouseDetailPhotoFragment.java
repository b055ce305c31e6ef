/*
 * Feeds the base photo fragment from a project-details object passed in its arguments. photos
 * builds the list in image order, and describe gives no caption.
 */
package app.house;

import android.os.Bundle;

import com.dalmevio.tangshan.controller.house.house_detail.photo.HouseTypePhotoFragment;
import com.dalmevio.tangshan.model.bo.PhotoItem;
import com.dalmevio.tangshan.model.vo.house_detail.NewHousePropertyDetailsResultVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 楼盘相册:参数 DATA_INFO(楼盘详情,带图片),从第一张看起
 */
public class HouseDetailPhotoFragment extends HouseTypePhotoFragment {

    @Override
    protected List<PhotoItem> photos(Bundle arguments) {
        // Precondition: the arguments must hold DATA_INFO as this type. A missing entry leaves
        // info null, and the next line throws.
        NewHousePropertyDetailsResultVO info = (NewHousePropertyDetailsResultVO) arguments.getSerializable("DATA_INFO");
        List<PhotoItem> photos = new ArrayList<>();
        // A null image list yields an empty photo list.
        if (info.images != null) {
            for (int i = 0; i < info.images.size(); i++) {
                // Each photo's index is its 0-based position in images.
                photos.add(new PhotoItem(i, info.images.get(i)));
            }
        }
        return photos;
    }

    @Override
    protected String describe(int position) {
        // The same empty caption is returned for every position.
        return "";
    }
}
