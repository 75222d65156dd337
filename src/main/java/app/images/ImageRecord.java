package app.images;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A try-on result kept on the device: the generated image's id and its address on the server. */
@Entity(tableName = "generated_images")
public final class ImageRecord {
    @PrimaryKey
    @NonNull
    public final String id;

    @NonNull
    public final String url;

    public ImageRecord(@NonNull String id, @NonNull String url) {
        this.id = id;
        this.url = url;
    }
}
