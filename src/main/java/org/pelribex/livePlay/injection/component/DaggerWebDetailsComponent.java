/*
 * Supplies a WebDetailsActivity with a presenter built on demand. The presenter takes the
 * lifecycle provider and context from the ActivityComponent, plus a newly constructed NewModels.
 * The ActivityComponent is passed once through Builder and kept in a final field. The public
 * inject method is what uses it, running presenter creation, field injection and assignment to the
 * activity in that order.
 */
package org.pelribex.livePlay.injection.component;

import com.dradalix.baselibrary.base.BaseMvpAct_MembersInjector;
import com.dradalix.baselibrary.injection.component.ActivityComponent;
import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;

import dagger.internal.Preconditions;

import org.pelribex.livePlay.module.news.model.NewModels;
import org.pelribex.livePlay.module.webDetails.WebDetailsActivity;
import org.pelribex.livePlay.module.webDetails.presenter.WebDetailsPresenter;
import org.pelribex.livePlay.module.webDetails.presenter.WebDetailsPresenter_Factory;
import org.pelribex.livePlay.module.webDetails.presenter.WebDetailsPresenter_MembersInjector;

public final class DaggerWebDetailsComponent implements WebDetailsComponent {
  /**
   * The only dependency this component holds; its getters are called again for every presenter it
   * builds.
   */
  private final ActivityComponent activityComponent;

  private DaggerWebDetailsComponent(ActivityComponent activityComponentBuilder) {
    this.activityComponent = activityComponentBuilder;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates the presenter through its factory and returns it only after injectWebDetailsPresenter
   * has filled it.
   */
  private WebDetailsPresenter getWebDetailsPresenter() {
    return injectWebDetailsPresenter(
        WebDetailsPresenter_Factory.newInstance()
    );
  }

  @Override
  public void inject(WebDetailsActivity activity) {
    injectWebDetailsActivity(activity);
  }

  /**
   * Base fields go first, then the model. Every call constructs its own NewModels, so presenters
   * from separate inject calls hold separate model objects.
   */
  private WebDetailsPresenter injectWebDetailsPresenter(WebDetailsPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance, Preconditions.checkNotNull(activityComponent.lifeCycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    WebDetailsPresenter_MembersInjector.injectModel(instance, new NewModels());
    return instance;
  }

  private WebDetailsActivity injectWebDetailsActivity(WebDetailsActivity instance) {
    BaseMvpAct_MembersInjector.injectPresenter(instance, getWebDetailsPresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException, so a missing dependency shows up at this
     * call rather than inside build.
     */
    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * Fails with IllegalStateException if the setter above was skipped.
     */
    public WebDetailsComponent build() {
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerWebDetailsComponent(activityComponent);
    }
  }
}
