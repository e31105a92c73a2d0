/*
 * Starts a write on a writable data provider for the native engine and hands back a sink whose
 * writes and finish go to that provider. Each call reports success only if the write started and
 * that step succeeded.
 */
package com.pspdfkit.framework;

import com.pspdfkit.document.providers.WritableDataProvider;
import com.pspdfkit.framework.jni.NativeDataSink;
import com.pspdfkit.framework.jni.NativeDataSinkOption;

/**
 * Lets the engine write into a {@link WritableDataProvider}: each sink starts a write in the mode its option asks for.
 */
public final class WritableDataProviderSink {

    private final WritableDataProvider dataProvider;

    public WritableDataProviderSink(WritableDataProvider dataProvider) {
        this.dataProvider = dataProvider;
    }

    public NativeDataSink createDataSink(NativeDataSinkOption option) {
        // An append request falls back to rewriting the whole file when the provider cannot
        // append.
        final boolean append = option == NativeDataSinkOption.DATA_SINK_OPTION_APPEND && dataProvider.supportsAppending();
        final boolean started = dataProvider.startWrite(append
                ? WritableDataProvider.WriteMode.APPEND_TO_FILE : WritableDataProvider.WriteMode.REWRITE_FILE);
        return new NativeDataSink() {
            @Override
            public boolean writeData(byte[] data) {
                // started is captured once per sink, so after a failed startWrite every write and
                // finish returns false without reaching the provider.
                return started && dataProvider.write(data);
            }

            @Override
            public boolean finish() {
                return started && dataProvider.finishWrite();
            }
        };
    }
}
