#!/bin/sh
# Stand-in of the Flink clean-job script that the governance service's GoveFlinkCleanReleaseService runs (setting
# flink.home.path, the folder of the Flink scripts):
#   kafkacleanjob.sh <topicId> <jobName>      (topicId = the flink_parameter row holding the DDL)
# No Flink cluster runs: the script appends the submission to $FLINK_LOG_HOME/flink.log (default
# /tmp/data-governance/flink) and prints what `flink run` prints, with a fresh job id.
if [ "$#" -lt 2 ] || [ -z "$1" ]; then
    echo "usage: kafkacleanjob.sh topicId jobName" >&2
    exit 1
fi
home="${FLINK_LOG_HOME:-/tmp/data-governance/flink}"
mkdir -p "$home"
id=$(od -An -N16 -tx1 /dev/urandom | tr -d ' \n')
echo "$(date '+%Y-%m-%d %H:%M:%S') submit $id kafkacleanjob $1 $2" >> "$home/flink.log"
echo "Job has been submitted with JobID $id"
