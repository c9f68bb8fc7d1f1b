/*
 * A process-wide event bus: post pushes any object into one subject, and toObservable hands out a
 * stream filtered by type.
 */
package unnamed;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class RxBus {

    private static volatile RxBus instance;
    /**
     * Wrapped so that onNext calls from several threads are delivered one at a time.
     */
    private final Subject<Object, Object> subject = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public void post(Object object) {
        // With no subscriber at that moment, the event is dropped.
        subject.onNext(object);
    }

    /**
     * Events of eventType posted from now on.
     */
    public <T> Observable<T> toObservable(Class<T> eventType) {
        // ofType filters by instanceof, so a subscriber for a supertype also receives subclass
        // events.
        return subject.ofType(eventType);
    }
}
