package li.yapp.sdk.fragment;

import android.os.Bundle;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;

public class YLPDFFragment$6 implements Function<Bundle, ObservableSource<String>> {
    public final YLPDFFragment fragment;

    public YLPDFFragment$6(YLPDFFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public ObservableSource<String> apply(Bundle bundle) throws Exception {
        if (bundle != null) {
            if (bundle.containsKey("url")) {
                return Observable.a(new YLPDFFragment$6$1(this, bundle));
            }
            if (bundle.containsKey("path")) {
                String path = bundle.getString("path");
                if (path != null) {
                    File file = new File(path);
                    // only files inside the app's cache directory are accepted
                    if (file.getAbsolutePath().startsWith(fragment.getActivity().getCacheDir().getAbsolutePath())) {
                        String tag = YLPDFFragment.TAG;
                        new StringBuilder().append("file size = ").append(file.length()).toString();
                        fragment.pdfFile = file;
                        return Observable.a(new YLPDFFragment$6$2(this, file));
                    }
                }
            }
        }
        return Observable.a(new YLPDFFragment$6$3(this));
    }
}
