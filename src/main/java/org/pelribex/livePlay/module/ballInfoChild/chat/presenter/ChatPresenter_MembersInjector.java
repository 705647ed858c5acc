/*
 * Injects the fields of a ChatPresenter created outside Dagger. injectMembers takes one value from
 * each provider and writes the base-presenter members first, then the chat model, matching the
 * order ChatPresenter_Factory.get() applies to the presenters it constructs.
 */
package org.pelribex.livePlay.module.ballInfoChild.chat.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.pelribex.livePlay.module.ballInfoChild.chat.model.ChatModel;

public final class ChatPresenter_MembersInjector implements MembersInjector<ChatPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ChatModel> modelProvider;

  public ChatPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider,
      Provider<ChatModel> modelProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<ChatPresenter> create(
      Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider,
      Provider<ChatModel> modelProvider) {
    return new ChatPresenter_MembersInjector(providerProvider, contextProvider, modelProvider);
  }

  @Override
  public void injectMembers(ChatPresenter instance) {
    // The providers are read on every call, so injecting the same presenter again replaces its
    // fields with the providers' next values.
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectModel(instance, modelProvider.get());
  }

  /**
   * The field is assigned directly, which requires ChatPresenter.model to be visible within this
   * package.
   */
  public static void injectModel(ChatPresenter instance, ChatModel model) {
    instance.model = model;
  }
}
