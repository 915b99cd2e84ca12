package tai.mengzhu.circle.entity;

/** Posted on EventBus once a loan schedule is shown. */
public class RefreshEvent {
}
