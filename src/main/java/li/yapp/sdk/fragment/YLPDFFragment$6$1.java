package li.yapp.sdk.fragment;

import android.os.Bundle;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.internal.operators.observable.ObservableCreate;

import java.io.File;

import li.yapp.sdk.util.YLNetworkUtil;

public class YLPDFFragment$6$1 implements ObservableOnSubscribe<String> {
    public final YLPDFFragment$6 function;
    public final Bundle bundle;

    public YLPDFFragment$6$1(YLPDFFragment$6 function, Bundle bundle) {
        this.function = function;
        this.bundle = bundle;
    }

    @Override
    public void a(final ObservableEmitter<String> emitter) throws Exception {
        String pdfURL = this.bundle.getString("url");
        YLNetworkUtil.downloadPDF(function.fragment.getActivity(), function.fragment.okHttpClient, pdfURL, new YLNetworkUtil.OnDownloadPDF() {
            @Override
            public void onDownload(File pdfFile) {
                function.fragment.pdfFile = pdfFile;
                ((ObservableCreate.CreateEmitter) emitter).a(new StringBuilder().append("file://").append(pdfFile.getPath()).toString());
            }
        });
    }
}
