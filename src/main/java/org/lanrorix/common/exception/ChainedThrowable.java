/*
 * Declares the methods a serializable throwable exposes to reach its cause and to print stack
 * traces to the console, a stream or a writer.
 */
package org.lanrorix.common.exception;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.Serializable;

/**
 * 可链式的异常接口。
 *
 */
public interface ChainedThrowable extends Serializable {
    public Throwable getCause();

    public void printStackTrace();

    public void printStackTrace(PrintStream s);

    public void printStackTrace(PrintWriter s);

    public void printCurrentStackTrace(PrintWriter s);
}
