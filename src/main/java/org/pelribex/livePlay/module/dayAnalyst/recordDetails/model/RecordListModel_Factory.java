/*
 * Gives Dagger a new RecordListModel on each get call, while create always hands back the same
 * single factory.
 */
package org.pelribex.livePlay.module.dayAnalyst.recordDetails.model;

import dagger.internal.Factory;

public final class RecordListModel_Factory implements Factory<RecordListModel> {
  @Override
  public RecordListModel get() {
    return newInstance();
  }

  public static RecordListModel_Factory create() {
    // The nested holder is set up on its first use only, which creates the one shared factory
    // lazily.
    return InstanceHolder.INSTANCE;
  }

  public static RecordListModel newInstance() {
    return new RecordListModel();
  }

  private static final class InstanceHolder {
    private static final RecordListModel_Factory INSTANCE = new RecordListModel_Factory();
  }
}
