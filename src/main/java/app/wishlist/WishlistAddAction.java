/*
 * Records a PRODUCT_ADD_TO_WISHLIST event on the RESULTS page for the product id, then adds to the
 * wishlist through wishlistActions.onAdd. Mode 0 passes the view model's current selection; any
 * other mode passes the stored product.
 */
package app.wishlist;

import app.actions.MainState;
import app.catalog.Product;
import app.events2.EventType;
import app.events2.PageType;
import app.util3.CommonUtils;

import yi.F_2;

public final class WishlistAddAction implements Li.c_2 {
    public final int mode;
    public final Product product;
    public final MainState viewModel;

    public WishlistAddAction(MainState viewModel, Product product, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.product = product;
    }

    @Override // Li.c_2
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                ((Boolean) obj).getClass();
                CommonUtils.sendEvent(this.viewModel, EventType.PRODUCT_ADD_TO_WISHLIST, PageType.RESULTS, this.product.id);
                this.viewModel.wishlistActions.onAdd.invoke(this.viewModel.selection.getValue());
                return F_2.a;
            default:
                ((Boolean) obj).booleanValue();
                CommonUtils.sendEvent(this.viewModel, EventType.PRODUCT_ADD_TO_WISHLIST, PageType.RESULTS, this.product.id);
                this.viewModel.wishlistActions.onAdd.invoke(this.product);
                return F_2.a;
        }
    }
}
