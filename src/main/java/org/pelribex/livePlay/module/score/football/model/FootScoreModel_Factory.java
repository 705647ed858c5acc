/*
 * Builds FootScoreModel objects for Dagger. The model takes no dependencies, so every get call
 * simply constructs a fresh one.
 */
package org.pelribex.livePlay.module.score.football.model;

import dagger.internal.Factory;

public final class FootScoreModel_Factory implements Factory<FootScoreModel> {  @Override public FootScoreModel get() {    return newInstance();  }
  public static FootScoreModel_Factory create() {    return InstanceHolder.INSTANCE;  }
  public static FootScoreModel newInstance() {    return new FootScoreModel();  }
  /**
   * The holder class is loaded only when create first runs, so the shared factory is made lazily
   * and only once.
   */
  private static final class InstanceHolder {    private static final FootScoreModel_Factory INSTANCE = new FootScoreModel_Factory();  }}
