/*
 * Builds and maintains a MaterialButton's background as a RippleDrawable. Its content is an
 * InsetDrawable around a two-layer list (surface stroke, then filled background shape), and its
 * mask is a third shape. All three shapes take the stored shapeAppearance, and the getters find
 * them again by layer index, so setShapeAppearance and updateShapeColors can change the live
 * drawables without rebuilding. Until updateBackground has run, those getters return null and
 * updates only change the stored fields. updateInsets shifts padding by the change in inset and
 * rebuilds the background while initialized is false.
 */
package button;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import app.model.EventSerializer;

import com.google.android.material.button.MaterialButton;

import core.ViewSupport;

import de.brisaren.mobile.app.R;

import graphics.TintHelper;

import java.util.WeakHashMap;

import ripple.RippleColors;

import shape.MaterialShapeDrawable;
import shape.ShapeAppearanceModel;
import shape.Shapeable;

public final class ButtonHelper {
    public ColorStateList backgroundTint;
    public final MaterialButton button;
    public boolean checked;
    public int cornerRadius;
    public int insetBottom;
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public MaterialShapeDrawable materialShapeDrawable;
    public int elevation;
    public ColorStateList rippleColor;
    public RippleDrawable rippleDrawable;
    public ShapeAppearanceModel shapeAppearance;
    public ColorStateList strokeColor;
    public int strokeWidth;
    public PorterDuff.Mode tintMode;
    /**
     * When true, the surface stroke layer takes the theme's colorSurface; otherwise its stroke
     * color is 0 and it is transparent.
     */
    public boolean useSurfaceColor = false;
    public boolean initialized = false;
    public boolean backgroundDrawn = false;
    public boolean rippleEnabled = true;

    public ButtonHelper(MaterialButton materialButton, ShapeAppearanceModel shapeAppearanceModel) {
        this.button = materialButton;
        this.shapeAppearance = shapeAppearanceModel;
    }

    public final Shapeable getRippleShape() {
        RippleDrawable rippleDrawable = this.rippleDrawable;
        // Returns null before updateBackground has set a ripple, or when the ripple holds only its
        // content layer.
        if (rippleDrawable == null || rippleDrawable.getNumberOfLayers() <= 1) {
            return null;
        }
        // The ripple is built with content at index 0 and mask at index 1; if a third layer
        // exists, index 2 is used instead.
        if (this.rippleDrawable.getNumberOfLayers() > 2) {
            return (Shapeable) this.rippleDrawable.getDrawable(2);
        }
        return (Shapeable) this.rippleDrawable.getDrawable(1);
    }

    // Layer 0 of the inset layer list is the surface stroke, layer 1 the background.
    public final MaterialShapeDrawable getMaterialShape(boolean surface) {
        RippleDrawable rippleDrawable = this.rippleDrawable;
        // Returns null until updateBackground has created the ripple; otherwise layer 0 is taken
        // to be the InsetDrawable built there, and the casts fail if it is not.
        if (rippleDrawable == null || rippleDrawable.getNumberOfLayers() <= 0) {
            return null;
        }
        return (MaterialShapeDrawable) ((LayerDrawable) ((InsetDrawable) this.rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(!surface ? 1 : 0);
    }

    public final void setShapeAppearance(ShapeAppearanceModel shapeAppearanceModel) {
        // Stored first so a later updateBackground rebuild uses the new model even when no
        // drawables exist yet.
        this.shapeAppearance = shapeAppearanceModel;
        if (getMaterialShape(false) != null) {
            getMaterialShape(false).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getMaterialShape(true) != null) {
            getMaterialShape(true).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getRippleShape() != null) {
            getRippleShape().setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

    public final void updateInsets(int top, int bottom) {
        WeakHashMap weakHashMap = ViewSupport.viewMap;
        MaterialButton materialButton = this.button;
        int paddingStart = materialButton.getPaddingStart();
        int paddingTop = materialButton.getPaddingTop();
        int paddingEnd = materialButton.getPaddingEnd();
        int paddingBottom = materialButton.getPaddingBottom();
        int oldTop = this.insetTop;
        int oldBottom = this.insetBottom;
        this.insetBottom = bottom;
        this.insetTop = top;
        if (!this.initialized) {
            updateBackground();
        }
        // Padding changes only by the inset delta: padding top 10 with inset top going from 4 to 6
        // gives 10 + 6 - 4 = 12.
        materialButton.setPaddingRelative(paddingStart, (paddingTop + top) - oldTop, paddingEnd, (paddingBottom + bottom) - oldBottom);
    }

    public final void updateBackground() {
        // This is the background layer, filled with the tint list and mode and stroked with
        // strokeWidth and strokeColor.
        MaterialShapeDrawable background = new MaterialShapeDrawable(this.shapeAppearance);
        MaterialButton materialButton = this.button;
        background.initializeElevationOverlay(materialButton.getContext());
        TintHelper.setTintList(background, this.backgroundTint);
        PorterDuff.Mode mode = this.tintMode;
        if (mode != null) {
            TintHelper.setTintMode(background, mode);
        }
        float width = this.strokeWidth;
        ColorStateList colorStateList = this.strokeColor;
        background.setStrokeWidth(width);
        background.setStrokeColor(colorStateList);
        MaterialShapeDrawable surfaceStroke = new MaterialShapeDrawable(this.shapeAppearance);
        // Tint 0 leaves this layer's fill transparent, so only its stroke shows.
        surfaceStroke.setTint(0);
        float surfaceWidth = this.strokeWidth;
        int surfaceColor = this.useSurfaceColor ? EventSerializer.getColor(materialButton, R.attr.colorSurface) : 0;
        surfaceStroke.setStrokeWidth(surfaceWidth);
        surfaceStroke.setStrokeColor(ColorStateList.valueOf(surfaceColor));
        MaterialShapeDrawable mask = new MaterialShapeDrawable(this.shapeAppearance);
        this.materialShapeDrawable = mask;
        // A tint of -1 (opaque white) makes the mask fully opaque, so the ripple covers exactly
        // the mask's shape.
        TintHelper.setTint(mask, -1);
        ColorStateList sanitizedRippleColor = RippleColors.sanitize(this.rippleColor);
        // The surface stroke comes before the background in the layer list, so the background
        // draws on top of it; both are inset by the four inset fields.
        RippleDrawable rippleDrawable = new RippleDrawable(sanitizedRippleColor, new InsetDrawable(new LayerDrawable(new Drawable[]{surfaceStroke, background}), this.insetLeft, this.insetTop, this.insetRight, this.insetBottom), this.materialShapeDrawable);
        this.rippleDrawable = rippleDrawable;
        materialButton.setInternalBackground(rippleDrawable);
        // Elevation and the button's current drawable state go to the background layer, fetched
        // back from the ripple just built.
        MaterialShapeDrawable materialShape = getMaterialShape(false);
        if (materialShape != null) {
            materialShape.setElevation(this.elevation);
            materialShape.setState(materialButton.getDrawableState());
        }
    }

    public final void updateShapeColors() {
        int surfaceColor;
        // Reapplies stroke settings to the existing layers without rebuilding; the surface layer
        // is updated only when the background layer is also present.
        MaterialShapeDrawable materialShape = getMaterialShape(false);
        MaterialShapeDrawable materialShape2 = getMaterialShape(true);
        if (materialShape != null) {
            float width = this.strokeWidth;
            ColorStateList colorStateList = this.strokeColor;
            materialShape.setStrokeWidth(width);
            materialShape.setStrokeColor(colorStateList);
            if (materialShape2 != null) {
                float surfaceWidth = this.strokeWidth;
                if (this.useSurfaceColor) {
                    int resolvedColor = EventSerializer.getColor(this.button, R.attr.colorSurface);
                    surfaceColor = resolvedColor;
                } else {
                    surfaceColor = 0;
                }
                materialShape2.setStrokeWidth(surfaceWidth);
                materialShape2.setStrokeColor(ColorStateList.valueOf(surfaceColor));
            }
        }
    }
}
