/*
 * Builds ChatPresenter objects for Dagger. get() constructs a bare presenter and fills the
 * base-presenter members from the lifecycle-provider and context providers. It then sets the chat
 * model through the static helper on ChatPresenter_MembersInjector.
 */
package org.pelribex.livePlay.module.ballInfoChild.chat.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.pelribex.livePlay.module.ballInfoChild.chat.model.ChatModel;

public final class ChatPresenter_Factory implements Factory<ChatPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ChatModel> modelProvider;

  public ChatPresenter_Factory(
      Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider,
      Provider<ChatModel> modelProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public ChatPresenter get() {
    // Each get() returns a new presenter and reads each provider once; whether the injected
    // objects are shared is decided by the providers handed to the constructor or to create().
    ChatPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    ChatPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static ChatPresenter_Factory create(
      Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider,
      Provider<ChatModel> modelProvider) {
    return new ChatPresenter_Factory(providerProvider, contextProvider, modelProvider);
  }

  /**
   * No members are set here, so a caller that uses this directly must inject them afterwards.
   */
  public static ChatPresenter newInstance() {
    return new ChatPresenter();
  }
}
