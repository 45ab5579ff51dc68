/*
 * Carries one command of a task model: the endpoint it targets (key and name), a cluster key, the
 * command key and name, an argument string and a list of CommandInput values. It is Parcelable,
 * with writeToParcel writing the six strings and the Parcel constructor reading them back in that
 * same order, so adding a field means changing both together. inputData is not part of the parcel,
 * so a copy read from a Parcel has a null inputData until setInputData is called.
 */
package com.dravonor.common.bean.response.smart;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 任务模型的指令
 */
public class TaskModelCommand implements Parcelable {
    private String commandArgs;
    private String endpointKey;
    private String clusterKey;
    private String commandKey;
    private String commandName;
    private String endpointName;
    /**
     * Set and returned by reference; it is neither parceled nor printed by toString.
     */
    private List<CommandInput> inputData;

    /**
     * The order here must match writeToParcel exactly: commandArgs, endpointKey, clusterKey,
     * commandKey, commandName, endpointName.
     */
    protected TaskModelCommand(Parcel in) {
        commandArgs = in.readString();
        endpointKey = in.readString();
        clusterKey = in.readString();
        commandKey = in.readString();
        commandName = in.readString();
        endpointName = in.readString();
    }

    public TaskModelCommand() {

    }

    public static final Creator<TaskModelCommand> CREATOR = new Creator<TaskModelCommand>() {
        @Override
        public TaskModelCommand createFromParcel(Parcel in) {
            return new TaskModelCommand(in);
        }

        @Override
        public TaskModelCommand[] newArray(int size) {
            return new TaskModelCommand[size];
        }
    };

    public String getCommandArgs() {
        return commandArgs;
    }

    public String getEndpointKey() {
        return endpointKey;
    }

    public String getClusterKey() {
        return clusterKey;
    }

    public String getCommandKey() {
        return commandKey;
    }

    public String getEndpointName() {
        return endpointName;
    }

    public String getCommandName() {
        return commandName;
    }

    public List<CommandInput> getInputData() {
        return inputData;
    }

    public void setInputData(List<CommandInput> inputData) {
        this.inputData = inputData;
    }

    public void setCommandArgs(String commandArgs) {
        this.commandArgs = commandArgs;
    }

    public void setEndpointKey(String endpointKey) {
        this.endpointKey = endpointKey;
    }

    public void setClusterKey(String clusterKey) {
        this.clusterKey = clusterKey;
    }

    public void setCommandKey(String commandKey) {
        this.commandKey = commandKey;
    }

    public void setCommandName(String commandName) {
        this.commandName = commandName;
    }

    public void setEndpointName(String endpointName) {
        this.endpointName = endpointName;
    }

    @Override
    public String toString() {
        // Prints the six string fields, with a null shown as the text null; inputData is left out.
        return "TaskModelCommand{" +
                "commandArgs='" + commandArgs + '\'' +
                ", endpointKey='" + endpointKey + '\'' +
                ", clusterKey='" + clusterKey + '\'' +
                ", commandKey='" + commandKey + '\'' +
                ", commandName='" + commandName + '\'' +
                ", endpointName='" + endpointName + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the same six strings in the same order the Parcel constructor reads them, so a
        // change in one place needs the same change in the other.
        dest.writeString(commandArgs);
        dest.writeString(endpointKey);
        dest.writeString(clusterKey);
        dest.writeString(commandKey);
        dest.writeString(commandName);
        dest.writeString(endpointName);
    }
}
