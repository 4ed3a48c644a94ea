#!/bin/sh
# Stand-in of the Flink stop script that the governance service's GoveJobCancelService runs (setting flink.home.path,
# the folder of the Flink scripts):
#   stopFlinkJob.sh <jobId>
# No Flink cluster runs: the script appends the cancel to $FLINK_LOG_HOME/flink.log (default /tmp/data-governance/flink)
# and prints what `flink cancel <jobId>` prints.
if [ "$#" -lt 1 ] || [ -z "$1" ]; then
    echo "usage: stopFlinkJob.sh jobId" >&2
    exit 1
fi
home="${FLINK_LOG_HOME:-/tmp/data-governance/flink}"
mkdir -p "$home"
echo "$(date '+%Y-%m-%d %H:%M:%S') cancel $1" >> "$home/flink.log"
echo "Cancelling job $1."
echo "Cancelled job $1."
