/*
 * Holds eight collaborator references as public final fields, set once in the constructor and
 * never reassigned, so one object carries the whole set.
 */
package app.di4;

import app.cache.Cache;
import app.fetcher.Fetcher;
import app.logger.Logger;
import app.mapper.Mapper;
import app.parser.Parser;
import app.sender.Sender;
import app.sender.SenderConfig;
import app.tracker.Tracker;

public final class ComponentContainer {
    public final Fetcher fetcher;
    public final Parser parser;
    public final Mapper mapper;
    public final Cache cache;
    public final Logger logger;
    public final Sender sender;
    public final Tracker tracker;
    public final SenderConfig config;

    /**
     * Arguments are stored as given, without null checks, so a null collaborator surfaces only
     * when a caller uses it.
     */
    public ComponentContainer(Fetcher fetcher, Parser parser, Mapper mapper, Cache cache, Logger logger, Sender sender, Tracker tracker, SenderConfig config) {
        this.fetcher = fetcher;
        this.parser = parser;
        this.mapper = mapper;
        this.cache = cache;
        this.logger = logger;
        this.sender = sender;
        this.tracker = tracker;
        this.config = config;
    }
}
