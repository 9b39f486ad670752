package com.jalnovia.appframe.ext.exeframe.cache.redis.client;

/**
 * Stand-in for the outside cache framework's Redis server checker; the project only names it as
 * the category of its own checker's log.
 */
public class RedisServerChecker {
}
