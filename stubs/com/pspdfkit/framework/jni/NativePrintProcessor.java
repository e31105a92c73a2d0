// Stand-in for the native PDF engine's print processor (com.pspdfkit.framework.jni.NativePrintProcessor): writes
// the pages a print configuration selects, as a PDF, to a data sink (a plain copy of the pages; media size,
// density, colour mode and preview are not applied here).
package com.pspdfkit.framework.jni;

import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.ByteArrayOutputStream;

public final class NativePrintProcessor {

    private NativePrintProcessor() {
    }

    public static void asyncGenerateToDataSink(NativePrintConfiguration config, NativeProcessorDelegate delegate, NativeDataSink sink) {
        PDDocument source = config.document.getPdDocument();
        int total = config.pagesToPrint.size();
        int done = 0;
        try (PDDocument out = new PDDocument()) {
            for (int pageIndex : config.pagesToPrint) {
                if (delegate.isCanceled()) {
                    return;
                }
                if (pageIndex >= 0 && pageIndex < source.getNumberOfPages()) {
                    out.importPage(source.getPage(pageIndex));
                }
                delegate.progress(++done, total);
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            out.save(bytes);
            if (!sink.writeData(bytes.toByteArray()) || !sink.finish()) {
                delegate.error(NativeProcessorErrorType.WRITING_FILE, "The print output could not be written.");
                return;
            }
            delegate.completion(true, null);
        } catch (Exception e) {
            delegate.error(NativeProcessorErrorType.WRITING_FILE, String.valueOf(e.getMessage()));
        }
    }
}
