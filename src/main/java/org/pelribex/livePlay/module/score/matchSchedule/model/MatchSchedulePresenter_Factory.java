/*
 * Supplies MatchSchedulePresenter objects, which FootSchedulePresenter receives as its model. Each
 * get builds a new one with no dependencies, and create returns one shared factory made lazily by
 * the holder class.
 */
package org.pelribex.livePlay.module.score.matchSchedule.model;

import dagger.internal.Factory;

public final class MatchSchedulePresenter_Factory implements Factory<MatchSchedulePresenter> {  @Override public MatchSchedulePresenter get() {    return newInstance();  }
  public static MatchSchedulePresenter_Factory create() {    return InstanceHolder.INSTANCE;  }
  public static MatchSchedulePresenter newInstance() {    return new MatchSchedulePresenter();  }
  private static final class InstanceHolder {    private static final MatchSchedulePresenter_Factory INSTANCE = new MatchSchedulePresenter_Factory();  }}
