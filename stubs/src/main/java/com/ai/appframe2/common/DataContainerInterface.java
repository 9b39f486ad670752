package com.ai.appframe2.common;

/**
 * Stand-in for the outside framework's marker interface that every row bean implements; no
 * member of it is called.
 */
public interface DataContainerInterface {
}
