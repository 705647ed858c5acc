/*
 * Supplies a RecordListDetailsActivity with a RecordListPresenter. On each inject call the
 * presenter is constructed, given the parent ActivityComponent's lifecycle provider and context,
 * given a new RecordListModel, and then set on the activity. The parent component is the one
 * dependency and must reach the Builder, null-checked, before build creates the component.
 */
package org.pelribex.livePlay.injection.component;

import com.dradalix.baselibrary.base.BaseMvpAct_MembersInjector;
import com.dradalix.baselibrary.injection.component.ActivityComponent;
import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;

import dagger.internal.Preconditions;

import org.pelribex.livePlay.module.dayAnalyst.recordDetails.RecordListDetailsActivity;
import org.pelribex.livePlay.module.dayAnalyst.recordDetails.model.RecordListModel;
import org.pelribex.livePlay.module.dayAnalyst.recordDetails.presenter.RecordListPresenter;
import org.pelribex.livePlay.module.dayAnalyst.recordDetails.presenter.RecordListPresenter_Factory;
import org.pelribex.livePlay.module.dayAnalyst.recordDetails.presenter.RecordListPresenter_MembersInjector;

public final class DaggerRecordListComponent implements RecordListComponent {
  /**
   * Non-null after construction because build checks it before calling the private constructor.
   */
  private final ActivityComponent activityComponent;

  private DaggerRecordListComponent(Builder builder) {
    this.activityComponent = builder.activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(RecordListDetailsActivity recordListDetailsActivity) {
    // Delegates to injectRecordListDetailsActivity; the returned activity is discarded because the
    // caller already holds it.
    injectRecordListDetailsActivity(recordListDetailsActivity);
  }

  private RecordListPresenter getRecordListPresenter() {
    return injectRecordListPresenter(RecordListPresenter_Factory.newInstance());
  }

  private RecordListPresenter injectRecordListPresenter(RecordListPresenter instance) {
    // Preconditions.checkNotNull returns its argument unchanged when non-null, so the presenter
    // receives exactly what the parent exposes.
    BasePresenter_MembersInjector.injectProvider(
        instance,
        Preconditions.checkNotNull(
            activityComponent.lifeCycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(
        instance,
        Preconditions.checkNotNull(
            activityComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    // Each presenter owns a separate RecordListModel.
    RecordListPresenter_MembersInjector.injectModel(instance, new RecordListModel());
    return instance;
  }

  private RecordListDetailsActivity injectRecordListDetailsActivity(
      RecordListDetailsActivity instance) {
    BaseMvpAct_MembersInjector.injectPresenter(instance, getRecordListPresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {}

    public Builder activityComponent(ActivityComponent activityComponent) {
      // A null parent fails here with NullPointerException, before build is reached.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public RecordListComponent build() {
      // A missing parent at this point raises IllegalStateException naming ActivityComponent.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerRecordListComponent(this);
    }
  }
}
