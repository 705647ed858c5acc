/*
 * Supplies ChatModel objects through Dagger's Factory interface: get() constructs a new model each
 * time, while create() always returns the single lazily built factory.
 */
package org.pelribex.livePlay.module.ballInfoChild.chat.model;

import dagger.internal.Factory;

public final class ChatModel_Factory implements Factory<ChatModel> {
  @Override
  public ChatModel get() {
    return newInstance();
  }

  public static ChatModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChatModel newInstance() {
    return new ChatModel();
  }

  private static final class InstanceHolder {
    private static final ChatModel_Factory INSTANCE = new ChatModel_Factory();
  }
}
