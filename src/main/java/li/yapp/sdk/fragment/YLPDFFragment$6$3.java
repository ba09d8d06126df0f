package li.yapp.sdk.fragment;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.internal.operators.observable.ObservableCreate;

public class YLPDFFragment$6$3 implements ObservableOnSubscribe<String> {
    public YLPDFFragment$6$3(YLPDFFragment$6 function) {
    }

    @Override
    public void a(ObservableEmitter<String> e) throws Exception {
        ((ObservableCreate.CreateEmitter) e).a(new Throwable("No argument"));
    }
}
