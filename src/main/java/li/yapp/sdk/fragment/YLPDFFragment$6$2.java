package li.yapp.sdk.fragment;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.internal.operators.observable.ObservableCreate;

import java.io.File;

public class YLPDFFragment$6$2 implements ObservableOnSubscribe<String> {
    public final File file;

    public YLPDFFragment$6$2(YLPDFFragment$6 function, File file) {
        this.file = file;
    }

    @Override
    public void a(ObservableEmitter<String> emitter) throws Exception {
        ((ObservableCreate.CreateEmitter) emitter).a(new StringBuilder().append("file://").append(this.file.getPath()).toString());
    }
}
