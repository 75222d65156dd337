/*
 * Fills a lazy list for a product details screen when invoked with the list scope. It adds a top
 * spacer, a description block and a photos block, each under its own fixed key and type string. If
 * details.related has entries, it then adds a divider, a title block and one item per related
 * entry, each with spacers between. Otherwise it adds a single 50-high spacer instead. A final
 * spacer of the configured height ends the list.
 */
package app.productdetails;

import app.settings.json.ConfigLambda;

import ui.conversations.OnboardingContentLambda;

import app.mapping.EventMapper;
import app.mapping.IndexedListMapper;
import app.mapping.ListItemComposable;

import app.dispatch.ContinuationDispatcher;

import app.divider.DividerBlock;

import app.photos.PhotoSource;

import app.product.ProductDetails;

import app.ui.SideSheetHelper;

import i0.l_2;
import i0.o_2;

import app.content.ContentBlock;

import yi.F_2;

import java.util.List;

/**
 * photoSource feeds the photos block, details.related decides which middle section appears, and
 * spacing sets the height of the last spacer.
 */
public final class ProductDetailsContent implements Li.c_2 {

    public final PhotoSource photoSource;
    public final ProductDetails details;
    public final float spacing;

    public ProductDetailsContent(PhotoSource photoSource, ProductDetails details, float spacing) {
        this.photoSource = photoSource;
        this.details = details;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object value) {
        E.i lazyListScope = (E.i) value;

        // The seven spacer calls pass the distinct indices 0 to 6, and they stay distinct
        // whichever branch runs below.
        SideSheetHelper.addSpacerItem(lazyListScope, 0, 20);

        l_2 modifier = l_2.a;
        o_2 modifier1 = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
        o_2 modifier2 = androidx.compose.foundation.layout.a_2.m(modifier1, 16, 0.0F, 2);
        ConfigLambda unitConfigLambda = new ConfigLambda(23);
        // ContentBlock is built with 0 here and with 1 for the title block further down, and
        // otherwise differs only in its modifier.
        ContentBlock contentBlock = new ContentBlock(modifier2, 0);
        lazyListScope.n(
                "ITEM_DESCRIPTION_BLOCK_KEY",
                unitConfigLambda,
                "ITEM_DESCRIPTION_BLOCK_TYPE",
                new e0.b_2(contentBlock, true, 1288193842)
        );

        SideSheetHelper.addSpacerItem(lazyListScope, 1, 32);

        o_2 modifier3 = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
        ConfigLambda unitConfigLambda2 = new ConfigLambda(25);
        // photoSource reaches the list only through this lambda.
        OnboardingContentLambda onboardingContentLambda = new OnboardingContentLambda(3, modifier3, photoSource);

        lazyListScope.n(
                "ITEM_PHOTOS_BLOCK_KEY",
                unitConfigLambda2,
                "ITEM_PHOTOS_BLOCK_TYPE",
                new e0.b_2(onboardingContentLambda, true, 687244706)
        );

        // A null list and an empty list take the same path: no divider and no related items, only
        // the spacer at index 5.
        List related = details.related;
        if (related == null || related.isEmpty()) {
            // Do nothing
        } else {
            SideSheetHelper.addSpacerItem(lazyListScope, 2, 32);

            lazyListScope.n(
                    "DIVIDER_BLOCK_KEY",
                    new ConfigLambda(21),
                    "DIVIDER_BLOCK_TYPE",
                    DividerBlock.content
            );

            SideSheetHelper.addSpacerItem(lazyListScope, 3, 32);

            o_2 modifier4 = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
            o_2 modifier5 = androidx.compose.foundation.layout.a_2.m(modifier4, 16, 0.0F, 2);
            ConfigLambda unitConfigLambda3 = new ConfigLambda(24);
            ContentBlock contentBlock2 = new ContentBlock(modifier5, 1);

            lazyListScope.n(
                    "GENERATE_MORE_TITLE_KEY",
                    unitConfigLambda3,
                    "GENERATE_MORE_TITLE_TYPE",
                    new e0.b_2(contentBlock2, true, -246083671)
            );

            SideSheetHelper.addSpacerItem(lazyListScope, 4, 32);

            EventMapper localDateTimeMapper = new EventMapper(6);
            // The item count passed below is this size, and the three helpers are each built over
            // the same related list, so count and contents come from one source.
            int size = related.size();
            ContinuationDispatcher continuationDispatcher =
                    new ContinuationDispatcher(25, localDateTimeMapper, related);
            IndexedListMapper indexedListMapper =
                    new IndexedListMapper(4, related);
            ListItemComposable listItemComposable =
                    new ListItemComposable(1, related);
            lazyListScope.c.c(
                    size,
                    new E.g_2(
                            continuationDispatcher,
                            E.h_2.d,
                            indexedListMapper,
                            new e0.b_2(listItemComposable, true, 1229287273)
                    )
            );
        }

        // This repeats the earlier test, so exactly one of the related section and this spacer is
        // added. For example, three related entries add the section and skip this spacer.
        if (related == null || related.isEmpty()) {
            SideSheetHelper.addSpacerItem(lazyListScope, 5, 50);
        }

        // This spacer is added on every path. Its height is the constructor's spacing value.
        SideSheetHelper.addSpacerItem(lazyListScope, 6, spacing);

        return F_2.a;
    }
}
