/*
 * Plain holder of a file reply: method, file name, result and content.
 */
package br.com.talverel.packSelfRally;

public class TRegReturnFilesWilson
    {
    public String METHOD ;
    public String FILE_NAME ;
    public String RESULT ;
    public String CONTENT ;
    }
