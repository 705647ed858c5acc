/*
 * Supplies AnchorListModel objects. create() returns one shared factory, built lazily and held in
 * InstanceHolder. Every get() or newInstance() call constructs a fresh AnchorListModel without
 * dependencies.
 */
package org.pelribex.livePlay.module.main.moreAnchor.model;

import dagger.internal.Factory;

public final class AnchorListModel_Factory implements Factory<AnchorListModel> {
  @Override
  public AnchorListModel get() {
    return newInstance();
  }

  public static AnchorListModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AnchorListModel newInstance() {
    return new AnchorListModel();
  }

  private static final class InstanceHolder {
    private static final AnchorListModel_Factory INSTANCE = new AnchorListModel_Factory();
  }
}
