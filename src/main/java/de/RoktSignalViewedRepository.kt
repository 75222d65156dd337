package de

/** The viewed signals of placements: nothing in init or the event stream reads them. */
class RoktSignalViewedRepository

/** The time-on-site signals: nothing in init or the event stream reads them. */
class RoktSignalTimeOnSiteRepository
