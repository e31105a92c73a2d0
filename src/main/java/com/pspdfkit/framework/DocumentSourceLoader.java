package com.pspdfkit.framework;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.pspdfkit.PSPDFKit;
import com.pspdfkit.document.DocumentSource;
import com.pspdfkit.document.checkpoint.PdfDocumentCheckpointer;
import com.pspdfkit.document.providers.AssetDataProvider;
import com.pspdfkit.document.providers.ContentResolverDataProvider;

import io.reactivex.Single;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Loads {@link DocumentSource DocumentSources} into {@link DocumentCore DocumentCores}.
 *
 * <p>
 * Loading a document consists of:
 * - resolving URIs to a data provider or a filepath.
 * - updating document sources.
 * - mapping document sources into a DocumentCore.
 * <p>
 * For example, document URIs that are not local files are resolved to a content resolver data provider.
 */
public final class DocumentSourceLoader {

    /**
     * Resolves the URI of a file source to a data provider or to its local file path.
     */
    private static DocumentSource prepareDocumentSource(@NonNull final Context context,
            @NonNull DocumentSource source) throws IOException {
        if (source.isFileSource()) {
            // Resolve the URI into a DataProvider and/or UID.
            final Uri fileUri = source.getFileUri();
            assert fileUri != null;

            if (!PSPDFKit.isOpenableUri(context, fileUri)) {
                throw new IOException("Uri " + fileUri.toString() + "is not local file or content provider." +
                        " Only local files are supported as documents at this moment.");
            } else if (UriUtils.isAssetUri(fileUri)) {
                // This is an asset resource.
                AssetDataProvider assetProvider = new AssetDataProvider(fileUri.toString().substring(22));
                source = new DocumentSource(assetProvider, source.getPassword(), source.getContentSignature());
            } else {
                // This might be a file or it can be a content resolver that points to a file.
                final String localPath = UriUtils.getLocalPath(context, fileUri);

                if (localPath == null) {
                    // There was no mapping, that means that this is a pure content resolver.
                    ContentResolverDataProvider contentResolverDataProvider = new ContentResolverDataProvider(fileUri);
                    source = new DocumentSource(contentResolverDataProvider, source.getPassword(), source.getContentSignature());
                } else {
                    // Update the file path if it has changed.
                    if (!localPath.equals(fileUri.getPath())) {
                        Object[] logArgs = {fileUri.toString(), localPath};
                        source = new DocumentSource(Uri.fromFile(new File(localPath)), source.getPassword(), source.getContentSignature());
                    }
                }
            }
        }
        return source;
    }

    static DocumentSource access$2700(Context context, DocumentSource source) throws IOException {
        return prepareDocumentSource(context, source);
    }

    /**
     * Loads a list of {@link DocumentSource DocumentSources} into a {@link DocumentCore}.
     *
     * @param context         The context.
     * @param documentSources The list of {@link DocumentSource DocumentSources}.
     * @param checkpointConfig A {@link CheckpointConfig CheckpointConfig} object informing the checkpointing options.
     * @return Single emitting {@link DocumentCore DocumentCore}.
     */
    @NonNull
    public static Single<DocumentCore> loadDocuments(@NonNull final Context context,
            @NonNull final List<DocumentSource> documentSources, @NonNull final CheckpointConfig checkpointConfig) {
        final Context appContext = context.getApplicationContext();

        return Single.fromCallable(new Callable<DocumentCore>() {
            @Override
            public DocumentCore call() throws Exception {
                // Prepare the document source.
                final List<DocumentSource> updatedSources = new ArrayList<>(documentSources.size());

                for (int i = 0; i < documentSources.size(); i++) {
                    updatedSources.add(prepareDocumentSource(appContext, documentSources.get(i)));
                }

                // Create the document core.
                if (updatedSources.size() == 1 && PdfDocumentCheckpointer.isCheckpointSupported(updatedSources.get(0))) {
                    DocumentSource source = PdfDocumentCheckpointer.setCheckpointPath(appContext, updatedSources.get(0), checkpointConfig.checkpointDirectory);
                    // Use the checkpoint path if checkpoints are supported.
                    return DocumentCore.create(source, checkpointConfig);
                }
                // Otherwise, create the core from all updated sources.
                return DocumentCore.create(updatedSources);
            }
        });
    }
}
