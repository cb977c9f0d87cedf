/*
 * A list item wrapping an image Uri; it uses a layout resource as its view type and is always
 * draggable.
 */
package app.business.items;

import android.net.Uri;
import app.ui.sections.BaseRecyclerItem;
import com.brinobex.businessapp.R;

public class ImageItem extends BaseRecyclerItem {

    public final Uri imageUri;

    public ImageItem(Uri imageUri) {
        this.imageUri = imageUri;
    }

    @Override
    public int getViewType() {
        return R.layout.item_image;
    }

    @Override
    public boolean isDraggable() {
        return true;
    }
}
