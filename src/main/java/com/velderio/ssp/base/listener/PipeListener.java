/*
 * Receives data passed through a pipe, as a type string and a data string.
 */
package com.velderio.ssp.base.listener;

/**
 * 接收Pipe管道传递过来的数据 <br />
 */
public interface PipeListener {

    void pipe(String type, String data);
}
