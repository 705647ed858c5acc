/*
 * Equips a ChatFrag with a ChatPresenter. The presenter's lifecycle provider and context come from
 * the ActivityComponent given to Builder, and its ChatModel is constructed freshly for it. inject
 * is the entry point: it obtains a presenter from the factory, fills the base fields and model,
 * and assigns the result to the fragment. Repeated inject calls do not share presenters or models.
 */
package org.pelribex.livePlay.injection.component.ballInfo;

import com.dradalix.baselibrary.base.BaseMvpFrag_MembersInjector;
import com.dradalix.baselibrary.injection.component.ActivityComponent;
import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;

import dagger.internal.Preconditions;

import org.pelribex.livePlay.module.ballInfoChild.chat.ChatFrag;
import org.pelribex.livePlay.module.ballInfoChild.chat.model.ChatModel;
import org.pelribex.livePlay.module.ballInfoChild.chat.presenter.ChatPresenter;
import org.pelribex.livePlay.module.ballInfoChild.chat.presenter.ChatPresenter_Factory;
import org.pelribex.livePlay.module.ballInfoChild.chat.presenter.ChatPresenter_MembersInjector;

public final class DaggerChatComponent implements ChatComponent {
  private final ActivityComponent activityComponent;

  private DaggerChatComponent(ActivityComponent activityComponentBuilder) {
    this.activityComponent = activityComponentBuilder;
  }

  /**
   * Builder's constructor is private, so this method is the way to start one.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Delegates creation to the factory and returns the instance only after injectChatPresenter has
   * filled it.
   */
  private ChatPresenter getChatPresenter() {
    return injectChatPresenter(
        ChatPresenter_Factory.newInstance()
    );
  }

  @Override
  public void inject(ChatFrag frag) {
    injectChatFrag(frag);
  }

  /**
   * Base fields are injected before the ChatModel. If the ActivityComponent returns null for
   * either, checkNotNull throws NullPointerException carrying the shown message.
   */
  private ChatPresenter injectChatPresenter(ChatPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance, Preconditions.checkNotNull(activityComponent.lifeCycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    ChatPresenter_MembersInjector.injectModel(instance, new ChatModel());
    return instance;
  }

  private ChatFrag injectChatFrag(ChatFrag instance) {
    // The fragment's presenter is assigned only after the presenter is fully prepared.
    BaseMvpFrag_MembersInjector.injectPresenter(instance, getChatPresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException when activityComponent is unset,
     * enforcing that the setter is called before build.
     */
    public ChatComponent build() {
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerChatComponent(activityComponent);
    }
  }
}
