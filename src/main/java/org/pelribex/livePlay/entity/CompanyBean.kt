package org.pelribex.livePlay.entity

/**
 * An odds company of OddsDetailsData; nothing reads its fields.
 */
class CompanyBean
