/*
 * Opens a content Uri as a read-only AssetFileDescriptor, supplying the open and close steps
 * declared by LocalUriFetcher, which receives the resolver and Uri from the constructor;
 * getDataClass reports the produced type.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * 用于{@link AssetFileDescriptor}的特定数据获取器。
 */
public final class AssetFileDescriptorFetcher extends LocalUriFetcher<AssetFileDescriptor>
{

    public AssetFileDescriptorFetcher(ContentResolver contentResolver, Uri uri)
    {
        super(contentResolver, uri);
    }

    @NonNull
    @Override
    public Class<AssetFileDescriptor> getDataClass()
    {
        return AssetFileDescriptor.class;
    }

    @Override
    protected AssetFileDescriptor openData(Uri uri, ContentResolver contentResolver) throws FileNotFoundException
    {
        AssetFileDescriptor assetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");
        // ContentResolver can return null instead of throwing, so null becomes a
        // FileNotFoundException and callers see one failure type.
        if (assetFileDescriptor == null)
        {
            throw new FileNotFoundException("FileDescriptor is null for: " + uri);
        }

        return assetFileDescriptor;
    }

    @Override
    protected void closeData(AssetFileDescriptor data) throws IOException
    {
        data.close();
    }
}
