/*
 * Describes one chunk of a file split into pieces: the total chunk count, this chunk's position,
 * the chunk file and the source file.
 */
package com.taldedor.intelligentparty.bean;

import java.io.File;

public class CutFileBean {
    private int totalChunks;
    private int curPosition;
    private File file;
    /**
     * Public as well as having accessors, unlike the other three fields.
     */
    public File originalFile;

    /**
     * Argument order puts originalFile third and the chunk file fourth, the reverse of the field
     * order, so callers must pass the source before the chunk.
     */
    public CutFileBean(int totalChunks, int curPosition, File originalFile, File file) {
        this.totalChunks = totalChunks;
        this.curPosition = curPosition;
        this.originalFile = originalFile;
        this.file = file;
    }

    public int getTotalChunks() {
        return totalChunks;
    }

    public void setTotalChunks(int totalChunks) {
        this.totalChunks = totalChunks;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public int getCurPosition() {
        return curPosition;
    }

    public void setCurPosition(int curPosition) {
        this.curPosition = curPosition;
    }

    public File getOriginalFile() {
        return originalFile;
    }

    public void setOriginalFile(File originalFile) {
        this.originalFile = originalFile;
    }
}
