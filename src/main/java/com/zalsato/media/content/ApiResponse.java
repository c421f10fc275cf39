package com.zalsato.media.content;

/**
 * Envelope of every portal answer: the status code as text, the payload, and the search paging
 * marker.
 */
public class ApiResponse<T> {

    String response_code;
    T data;
    String next;

    public String getResponse_code() {
        return response_code;
    }

    public T getData() {
        return data;
    }

    public String getNext() {
        return next;
    }
}
