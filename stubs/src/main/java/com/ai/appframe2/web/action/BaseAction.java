package com.ai.appframe2.web.action;

/**
 * Stand-in for the outside framework's base class of web actions. The actions use none of its
 * members: the host calls their public (request, response) methods by name, see ActionServlet.
 */
public class BaseAction {
}
