/*
 * Contract for reading and writing generated images: two methods return flows for the count and
 * the images, and three write methods take a trailing continuation-style argument and return
 * Object, so an implementation may return a suspension marker or a completion value.
 */
package data.images;

import app.actions.CheckAndRunJob;
import app.coroutines.impl.SuspendLambda;
import app.sync3.ButtonLayout;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface GeneratedImagesSource {
  Flow observeCount();

  Flow observeImages();

  Object saveImages(List images, SuspendLambda continuation);

  Object saveImagesWithTag(String tag, ArrayList images, ButtonLayout continuation);

  Object clear(CheckAndRunJob continuation);
}
