/*
 * Supplies AnchorLiveListModel instances through Dagger's Factory interface, building a new model
 * on every get call.
 */
package org.pelribex.livePlay.module.attention.anchorLive.model;

import dagger.internal.Factory;

public final class AnchorLiveListModel_Factory implements Factory<AnchorLiveListModel> {
  @Override
  public AnchorLiveListModel get() {
    return newInstance();
  }

  public static AnchorLiveListModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AnchorLiveListModel newInstance() {
    return new AnchorLiveListModel();
  }

  private static final class InstanceHolder {
    /**
     * The JVM creates this once, when create first touches this holder class.
     */
    private static final AnchorLiveListModel_Factory INSTANCE = new AnchorLiveListModel_Factory();
  }
}
